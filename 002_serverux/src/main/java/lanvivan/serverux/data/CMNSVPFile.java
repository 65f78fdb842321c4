package lanvivan.serverux.data;

import java.io.Serializable;

/** A text file sent to the service processor; Sequence tells the operation (0 upload, 2 delete). */
public class CMNSVPFile implements Serializable {

	public int FileID;
	public int Sequence;
	public String FileName;
	public String Text;

	public CMNSVPFile() {
	}
}
