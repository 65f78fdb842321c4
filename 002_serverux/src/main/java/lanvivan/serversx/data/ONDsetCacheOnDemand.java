package lanvivan.serversx.data;

import java.io.Serializable;

public class ONDsetCacheOnDemand implements Serializable {
}
