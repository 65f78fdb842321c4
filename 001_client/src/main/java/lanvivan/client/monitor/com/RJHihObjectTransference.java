/*
 * Transferable that carries a single object. getTransferData returns that same object, not a copy,
 * for any flavor isDataFlavorSupported accepts, and throws UnsupportedFlavorException otherwise.
 */
package lanvivan.client.monitor.com;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public abstract class RJHihObjectTransference implements Transferable {
    
    protected Object value;
    
    public RJHihObjectTransference(Object value) {
        this.value = value;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return null;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        DataFlavor[] flavors = getTransferDataFlavors();
        boolean result = false;
        // Compares the flavor by equals with each entry getTransferDataFlavors returns, so the
        // listed flavors alone decide what is accepted.
        for (int i = 0; i < flavors.length; i++) {
            if (flavors[i].equals(flavor)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        Object result = null;
        if (isDataFlavorSupported(flavor)) {
            result = value;
        } else {
            throw new UnsupportedFlavorException(flavor);
        }
        return result;
    }
    
}// RJHihObjectTransference
