package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The history record form that carries the QS history too.
 */
public class MRCFgetHistInfEx2 extends MRCFgetHistInfEx implements Serializable {

}
