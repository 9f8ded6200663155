/*
 * Calls the app's helper code directly in an app started by App.start, passing the main page's BA
 * as the context each helper takes. It covers a bit set that spans the 32-bit boundary and
 * password encryption round trips. It also covers deep copies of a hand row and of a nested list,
 * and the string-to-boolean and string-to-int conversions. The last test checks that the key check
 * ends the activity when no key is set.
 */
package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's public helpers, called in the started app. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
  private main activity;
  private BA ba;

  @Before
  public void startApp() {
    activity = App.start();
    // The BA is read after start-up, when b4xpages has created the main page.
    ba = b4xpages._mainpage(null).ba;
  }

  // ---- b4xbitset ----

  @Test
  public void bitSetKeepsBitsAcrossThe32BitBoundary() throws Exception {
    b4xbitset bits = new b4xbitset();
    bits._initialize(ba, 70);
    assertEquals(70, bits.getSize());
    // Positions 31 and 32 lie on either side of a 32-bit boundary and 69 is the last of 70 bits,
    // so a wrong word index or shift shows up in the loop below.
    for (int pos : new int[] {0, 31, 32, 37, 69}) {
      bits.setBit(pos, true);
    }
    for (int pos = 0; pos < 70; pos++) {
      boolean set = pos == 0 || pos == 31 || pos == 32 || pos == 37 || pos == 69;
      assertEquals("bit " + pos, set, bits.getBit(pos));
    }
    // Clearing bit 31 must leave its neighbour 32 and bit 0 set.
    bits.setBit(31, false);
    assertFalse(bits.getBit(31));
    assertTrue(bits.getBit(32));
    assertTrue(bits.getBit(0));
  }

  // ---- utility: encryption ----

  @Test
  public void encryptedStringDecryptsWithItsPassword() throws Exception {
    // The non-ASCII characters make the round trip also check the UTF-8 conversion.
    String text = "Player 7, Banker 5 – ünïcode";
    byte[] data = utility._encryptstring(ba, text, "secret");
    // The encrypted bytes must differ from the plain text's bytes.
    assertNotEquals(text, new String(data, "UTF-8"));
    assertEquals(text, utility._decrypttostring(ba, data, "secret"));
  }

  @Test
  public void wrongPasswordDoesNotDecrypt() throws Exception {
    byte[] data = utility._encryptstring(ba, "hands", "secret");
    // Any exception passes; the test only requires that decryption with another password fails.
    try {
      utility._decrypttostring(ba, data, "wrong");
      fail("decrypted with the wrong password");
    } catch (Exception expected) {
      // the cipher rejects the data
    }
  }

  // ---- utility: deep copies ----

  @Test
  public void clonedRowIsIndependentOfItsOriginal() throws Exception {
    datatypes._handrow row = new datatypes._handrow();
    row.Initialize();
    row.Hand = "P";
    row.player = "7";
    row.handCount = 3;
    // Later changes to either row must not show in the other one.
    datatypes._handrow copy = utility._clonerow(ba, row);
    assertEquals("P", copy.Hand);
    assertEquals("7", copy.player);
    assertEquals(3, copy.handCount);
    row.Hand = "B";
    copy.player = "2";
    assertEquals("P", copy.Hand);
    assertEquals("7", row.player);
  }

  @Test
  public void clonedListIsIndependentOfItsOriginal() throws Exception {
    List inner = new List();
    inner.Initialize();
    inner.Add("x");
    List list = new List();
    list.Initialize();
    list.Add("P");
    list.Add(inner.getObject());
    // The copy is deep: its nested list keeps size 1 after inner gains "y", and adding to the copy
    // leaves the original at two entries.
    List copy = utility._clonelist(ba, list);
    assertEquals(2, copy.getSize());
    assertEquals("P", copy.Get(0));
    list.Set(0, "B");
    inner.Add("y");
    assertEquals("P", copy.Get(0));
    assertEquals(1, ((java.util.List<?>) copy.Get(1)).size());
    copy.Add("T");
    assertEquals(2, list.getSize());
  }

  // ---- utility: conversions ----

  @Test
  public void parseBooleanGivesTrueForOneAndT() throws Exception {
    // True for a number that truncates to 1 or for "t"; false for other numbers, for the empty
    // string and for other words.
    assertTrue(utility._parseboolean(ba, "1"));
    assertTrue(utility._parseboolean(ba, "1.7")); // truncated to 1
    assertFalse(utility._parseboolean(ba, "2"));
    assertTrue(utility._parseboolean(ba, "t"));
    assertFalse(utility._parseboolean(ba, "false"));
    assertFalse(utility._parseboolean(ba, ""));
    assertFalse(utility._parseboolean(ba, "abc"));
  }

  @Test
  public void toIntTruncatesNumbersAndGivesZeroOtherwise() throws Exception {
    // Numbers are truncated, so "1.7" gives 1; any text that is not a number gives 0.
    assertEquals(1, utility._toint(ba, "1"));
    assertEquals(1, utility._toint(ba, "1.7"));
    assertEquals(2, utility._toint(ba, "2"));
    assertEquals(0, utility._toint(ba, "t"));
    assertEquals(0, utility._toint(ba, "false"));
    assertEquals(0, utility._toint(ba, ""));
    assertEquals(0, utility._toint(ba, "abc"));
  }

  // ---- emailprocessing: key check ----

  @Test
  public void keyCheckWithoutAKeyEndsTheApp() throws Exception {
    // Process globals set starter._keyvalue to null, so the check has no key to match and the
    // activity must end up finishing.
    emailprocessing mail = new emailprocessing();
    mail._initialize(ba);
    assertFalse(activity.isFinishing());
    mail._checkkeyandgetvalue();
    assertTrue(activity.isFinishing());
  }
}
