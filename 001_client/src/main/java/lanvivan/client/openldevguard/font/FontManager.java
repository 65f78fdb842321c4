package lanvivan.client.openldevguard.font;

import java.awt.Font;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The model description of a font.
 * This class is the model of a group which should change a font as a whole.
 */
public final class FontManager
	implements FontModel {

	/**
	 * Created lazily in the synchronized getInstance, so only one instance exists.
	 */
	private static FontManager sfmgSingletonInstance = null;

	private final Set msetModelListeners = new HashSet();

	private FontModel mfmlCurrentModel;


	/**
	 *  Constractor
	 */
	private FontManager() {
		// Passing null makes setModel install a new DefaultFontModel.
		this (null);
	}


	/**
	 * @param model The FontModel.
	 */
	private FontManager(final FontModel model) {
		setModel( model );
	}


	/**
	 * @return The FontManager Object.
	 */
	public static synchronized FontManager getInstance() {

		if ( null == sfmgSingletonInstance ) {
			sfmgSingletonInstance = new FontManager();
		}

		return sfmgSingletonInstance;
	}


	/**
	 * @param fml The FontManagerListener Object.
	 */
	public synchronized void addFontManagerListener( final FontManagerListener fml ) {

		msetModelListeners.add( fml );
	}


	/**
	 * @param fml The FontManagerListener Object.
	 */
	public synchronized void removeFontManagerListener( final FontManagerListener fml ) {

		msetModelListeners.remove( fml );
	}


	public synchronized void removeFontManagerListeners() {
		msetModelListeners.clear();
	}


	/**
	 * Model has been changed. Inform all clients.
	 */
	private void fireModelChanged() {

		//-----------------------------------------------------------------
		//	Making for synchronized lock.
		//-----------------------------------------------------------------
		final Set setModifiedListeners;
		// The listener set is copied under the instance lock used by add and remove.
		synchronized ( this ) {
			  // Listeners are called on a copy, so a listener can add or remove listeners while
			  // being notified without breaking the loop.
			  setModifiedListeners = new HashSet( msetModelListeners );
		}
		//-----------------------------------------------------------------
		//	Making for synchronized unlock.
		//-----------------------------------------------------------------

		//-----------------------------------------------------------------
		//	Event occur and notification those fireModelChange.
		//-----------------------------------------------------------------
		final FontManagerEvent fme = new FontManagerEvent( this );
		// Listeners are called outside the lock, and in no fixed order because a HashSet holds
		// them.
		for ( final Iterator it = setModifiedListeners.iterator() ; it.hasNext() ; ) {
			((FontManagerListener)it.next()).modelChanged( fme );
		}
	}


	/**
	 * Set the model of a font.
	 *
	 * @param model The FontModel.
	 */
	public void setModel(final FontModel model) {

		// Setting the manager as its own model would make every getter call itself forever, so
		// that call is ignored.
		if ( model == this ) return ;

		//--- select model

		FontModel fmlDefaultModel;
		if ( model == null ) {
			fmlDefaultModel = createFontModel();
		}
		else {
			fmlDefaultModel = model;
		}


		//-----------------------------------------------------------------
		//	Change model & Instruction of redrawing to a view object
		//-----------------------------------------------------------------
		mfmlCurrentModel = fmlDefaultModel;
		// Listeners are told only after the new model is in place, so their getter calls already
		// see the new fonts.
		fireModelChanged();

	}


	/**
	 * @return The DefaultFontModel Object.
	 */
	public static FontModel createFontModel() {

		return new DefaultFontModel();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getNormalFont() {
		return mfmlCurrentModel.getNormalFont();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getBoldFont() {
		return mfmlCurrentModel.getBoldFont();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getTitleFont() {
		return mfmlCurrentModel.getTitleFont();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getChangeFont() {
		return mfmlCurrentModel.getChangeFont();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getErrorFont() {
		return mfmlCurrentModel.getErrorFont();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getTabFont() {
		return mfmlCurrentModel.getTabFont();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getMenuFont() {
		return mfmlCurrentModel.getMenuFont();
	}


	/**
	 * @see FontModel
	 * @return The FontModel.
	 */
	public Font getViewLabelFont() {
		return mfmlCurrentModel.getViewLabelFont();
	}
}
