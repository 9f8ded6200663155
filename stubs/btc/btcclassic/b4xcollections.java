// Stand-in for the B4X library B4XCollections (code module btc.btcclassic.b4xcollections), written from this app's callers;
// not the original library. The app only declares never-assigned module-reference fields of this type.
package btc.btcclassic;

public class b4xcollections {
}
