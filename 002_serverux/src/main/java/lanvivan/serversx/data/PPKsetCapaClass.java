package lanvivan.serversx.data;

import java.io.Serializable;

public class PPKsetCapaClass implements Serializable {
}
