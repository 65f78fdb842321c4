package lanvivan.serversx.data;

import java.io.Serializable;

public class PPKget1PPInfoPr implements Serializable {
}
