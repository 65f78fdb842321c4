package lanvivan.sn2.model.data.system;



public class SJmoEncryptionKeyInfoKEK extends SJmoEncryptionKeyInfo {

	private static final long serialVersionUID = 1L;
}
