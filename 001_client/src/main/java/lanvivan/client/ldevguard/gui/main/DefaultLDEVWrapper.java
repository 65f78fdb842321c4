/*
 * Presents one RJDGDLdev record through the LDEVWrapper interface. The getters read the record's
 * current values on each call. changeAttribute and changeVTOCArea write straight into the same
 * record, so anyone else holding it sees the change. Compound values, such as the CU/LDEV pair and
 * the VTOC area, are built as new objects on every call.
 */
package lanvivan.client.ldevguard.gui.main;

import lanvivan.client.ldevguard.dctl.RJDGDLdev;
import lanvivan.client.ldevguard.dctl.RJDGDVtocArea;
import lanvivan.client.openldevguard.dctl.RJODGDCuLdev;

/**
 * An implementation on {@link LDEVWrapper}.
 *
 */
class DefaultLDEVWrapper implements LDEVWrapper
{
	/** The data controller wrapper. */
	private LDEVGuardDataControlWrapper mdcwWrapper;

	/** The LDEV information. */
	private RJDGDLdev moldInformation;

	/**
	 * Constructs this instance.
	 *
	 * @param mdcwWrapper
	 * @param damInformation
	 */
	DefaultLDEVWrapper(LDEVGuardDataControlWrapper mdcwWrapper, RJDGDLdev damInformation)
	{
		this.mdcwWrapper = mdcwWrapper;
		// Only a reference is kept and no copy is made, so this wrapper and the caller share the
		// record's state.
		this.moldInformation = damInformation;
	}

	/**
	 * {@inheritDoc}
	 */
	public final int getLDKCNumber()
	{
		return this.moldInformation.getLdkc();
	}

	/**
	 * {@inheritDoc}
	 */
	public final int getCUNumber()
	{
		return this.moldInformation.getCu();
	}

	/**
	 * {@inheritDoc}
	 */
	public final int getLDEVNumber()
	{
		return this.moldInformation.getLdev();
	}

	/**
	 * {@inheritDoc}
	 */
	public final RJODGDCuLdev getCULDEVStructure()
	{
		// Only the CU and LDEV numbers go into the structure; the LDKC number is left out.
		int iCUNumber = this.getCUNumber();
		int iLDEVNumber = this.getLDEVNumber();

		return new RJODGDCuLdev(iCUNumber, iLDEVNumber);
	}

	/**
	 * {@inheritDoc}
	 */
	public final byte getAttribute()
	{
		return this.moldInformation.getGuard();
	}

	/**
	 * {@inheritDoc}
	 */
	public final String getEmulationType()
	{
		return this.moldInformation.getEmulation();
	}

	/**
	 * {@inheritDoc}
	 */
	public final long getCapacity()
	{
		return this.moldInformation.getCapacity();
	}

	/**
	 * {@inheritDoc}
	 */
	public RJDGDVtocArea getVTOCArea()
	{
		RJDGDVtocArea vrgAreaValue = null;

		//VTOC設定範囲情報の取得
		vrgAreaValue = new RJDGDVtocArea(this.moldInformation.getStartCC(), this.moldInformation.getStartHH(),
													this.moldInformation.getEndCC(), this.moldInformation.getEndHH(),
													this.moldInformation.getTrackSize());

		// A new area object is built on each call from the record's current start and end CC/HH
		// values and its track size.
		return vrgAreaValue;
	}

	/**
	 * {@inheritDoc}
	 */
	public final byte getOriginalAttribute()
	{
		// Callers can compare this with getAttribute to see how the current guard byte differs
		// from the original one.
		return this.moldInformation.getOriginalGuard();
	}

	/**
	 * {@inheritDoc}
	 */
	public final boolean isModified()
	{
		return this.moldInformation.isModify();
	}

	/**
	 * {@inheritDoc}
	 */
	public final boolean isExternal()
	{
		return this.moldInformation.isExternal();
	}

	/**
	 * {@inheritDoc}
	 */
	public final boolean canChangeAttribute()
	{
		return this.moldInformation.canChgAttribute();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean canChangeVTOCArea()
	{
		return this.moldInformation.canChgVtoc();
	}

	/**
	 * {@inheritDoc}
	 */
	public final void changeAttribute(byte bAttribute)
	{
		// Writes the new guard byte into the shared record. The value read by getOriginalAttribute
		// is a separate one and is not touched here.
		this.moldInformation.setGuard(bAttribute);
	}

	/**
	 * {@inheritDoc}
	 */
	public void changeVTOCArea(int iStartCC, int iStartHH)
	{
		// Only the start CC and HH are passed on; no end values are given in this call.
		this.moldInformation.setVtocArea(iStartCC, iStartHH);
	}

	/**
	 * Get a string representation of this instance.
	 */
	public String toString()
	{
		// Delegates to the record's own string form.
		return this.moldInformation.toString();
	}
}
