package lanvivan.serversx.data;

import java.io.Serializable;

public class PPKgetPPKey implements Serializable {
}
