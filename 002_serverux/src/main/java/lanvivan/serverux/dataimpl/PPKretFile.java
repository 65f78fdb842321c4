package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKretFile implements Serializable {
}
