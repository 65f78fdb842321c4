package lanvivan.serverux.data;

import java.io.Serializable;

public class PairStatusLdev implements Serializable {
}
