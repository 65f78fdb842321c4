package lanvivan.serverux.data;

import java.io.Serializable;

public class QSReleseVvol implements Serializable {
}
