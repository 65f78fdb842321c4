package lanvivan.serverux.dataimpl;

/** A volume to make anew: emulation type and size, in the unit bySizeUnit names. */
public class CSVMakeVolume extends CSVInitCV {

	public int iEmulationType;
	public long lUserSize;
	public byte bySizeUnit;

	public CSVMakeVolume() {
	}

	public void setIEmulationType(int iEmulationType) {
		this.iEmulationType = iEmulationType;
	}

	public void setLUserSize(long lUserSize) {
		this.lUserSize = lUserSize;
	}

	public void setBySizeUnit(byte bySizeUnit) {
		this.bySizeUnit = bySizeUnit;
	}
}
