package lanvivan.client.data;

public interface RJDataMrcfMacro
{
	public static final int CU_MAX_DKC = 64;
	public static final int LDEV_MAX_CU = 256;

	//CU number in the upper 16 bits, LDEV number in the lower 16 bits
	public static final int SFT_CU_PARENT = 16;
	public static final int MASK_CU_PARENT = 0xFFFF0000;
	public static final int MASK_LDEV_PARENT = 0x0000FFFF;
}
