package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKgetKeyLicenseEx implements Serializable {
}
