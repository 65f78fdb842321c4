package lanvivan.serversx.data;

import java.io.Serializable;

public class ONDsetCLPRClass implements Serializable {
}
