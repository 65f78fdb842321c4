package lanvivan.serversx.data;

import java.io.Serializable;

public class ONDgetCacheOnDemand implements Serializable {
}
