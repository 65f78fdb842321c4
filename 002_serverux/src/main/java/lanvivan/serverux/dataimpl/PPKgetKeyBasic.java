package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKgetKeyBasic implements Serializable {
}
