package lanvivan.serverux.data;

import java.io.Serializable;

public class PairStatusCU implements Serializable {
}
