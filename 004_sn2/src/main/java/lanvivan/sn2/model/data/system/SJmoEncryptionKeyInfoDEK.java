package lanvivan.sn2.model.data.system;



public class SJmoEncryptionKeyInfoDEK extends SJmoEncryptionKeyInfo {

	private static final long serialVersionUID = 1L;
}
