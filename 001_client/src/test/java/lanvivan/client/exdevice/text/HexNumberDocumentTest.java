package lanvivan.client.exdevice.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The WWN and ID fields of the external-storage screens take hexadecimal digits only, up to a limit. */
public class HexNumberDocumentTest {

    @Test
    public void dropsNonHexCharactersAndCutsAtTheLimit() throws Exception {
        HexNumberDocument doc = new HexNumberDocument(5);
        doc.insertString(0, "1g2", null);
        assertEquals("12", doc.getText(0, doc.getLength()));
        doc.insertString(2, "aBxC9", null);
        assertEquals("12aBC", doc.getText(0, doc.getLength()));
        doc.insertString(5, "F", null);
        assertEquals("12aBC", doc.getText(0, doc.getLength()));
    }
}
