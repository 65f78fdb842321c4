package lanvivan.client.ldevguard.gui.main;

/**
 * An implementation on {@link CUWrapper}.
 *
 */
class DefaultCUWrapper implements CUWrapper
{
	/** The CU number. */
	private int miCUNumber;

	/**
	 * Constructs this instance.
	 */
	DefaultCUWrapper(int iCUNumber)
	{
		this.miCUNumber = iCUNumber;
	}

	/**
	 * {@inheritDoc}
	 */
	public final int getCUNumber()
	{
		return this.miCUNumber;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		// The display text comes from ViewDefine, so the CU is shown in its formatted form, not as
		// a raw int.
		return ViewDefine.convertToCUNumberString(this.miCUNumber);
	}
}
