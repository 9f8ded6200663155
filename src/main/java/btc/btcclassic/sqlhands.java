package btc.btcclassic;

/** Code module sqlhands: the code names it only as the type of module-reference fields (never assigned); no member of it is in use. */
public class sqlhands {
}
