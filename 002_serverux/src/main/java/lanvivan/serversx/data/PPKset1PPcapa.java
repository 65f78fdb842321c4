package lanvivan.serversx.data;

import java.io.Serializable;

public class PPKset1PPcapa implements Serializable {
}
