package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ODGDgetExtDetailContents implements Serializable {
}
