/*
 * Serves icons and images through a replaceable IconModel and tells registered listeners each time
 * a model is set. getInstance lazily creates one shared manager backed by the default model, while
 * the public constructor builds independent managers. getIcon and getImage delegate to whichever
 * model was set last.
 */
package lanvivan.client.openldevguard.icon;

import java.awt.Image;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Icon;

public final class IconManager implements IconModel {
	
	
	private static IconManager sfmgSingletonInstance = null;
	
	private IconManager() {
		this(null);
	}
	
	/**
	 * A null model falls back to createIconModel; no listener exists yet, so this first model
	 * change notifies no one.
	 */
	public IconManager(IconModel fmlModel) {
		setModel(fmlModel);
	}
	
	public static synchronized IconManager getInstance() {
		if (sfmgSingletonInstance == null) {
			sfmgSingletonInstance = new IconManager();
		}
		return sfmgSingletonInstance;
	}
	
	
	/**
	 * Field initializers run before the constructor body, so this set already exists when the
	 * constructor's setModel fires its event.
	 */
	private final Set msetModelListeners = new HashSet();
	public synchronized void addIconManagerListener(
			IconManagerListener fmLsnr) {
		msetModelListeners.add(fmLsnr);
	}
	public synchronized void removeIconManagerListener(
			IconManagerListener fmLsnr) {
		msetModelListeners.remove(fmLsnr);
	}
	public synchronized void removeIconManagerListeners() {
		msetModelListeners.clear();
	}
	
	/**
	 * Locks on the instance monitor, the same one held by the listener methods.
	 */
	private void fireModelChanged() {
		Set newLsnrSet;
		synchronized(this) {
			// Listeners are called on a copy taken under the lock, so a listener can add or remove
			// listeners during its callback without disturbing this loop.
			newLsnrSet = new HashSet(msetModelListeners);
		}
		IconManagerEvent m =
			new IconManagerEvent(this);
		for (Iterator i = newLsnrSet.iterator();
				i.hasNext(); ) {
			IconManagerListener l =
				(IconManagerListener) i.next();
			l.modelChanged(m);
		}
	}
	
	public void setModel(IconModel fmlModel) {
		// Passing the manager itself is ignored and fires no event, since getIcon would otherwise
		// call itself without end.
		if(fmlModel != this) {
			IconModel newFfModel = fmlModel;
			if(newFfModel == null) {
				newFfModel = createIconModel();
			}
			mfmlCurrentModel = newFfModel;
			fireModelChanged();
		}
	}
	
	public static IconModel createIconModel() {
		return new DefaultIconModel();
	}
	
	private IconModel mfmlCurrentModel;
	
	public Icon getIcon(String resource_name) {
		return mfmlCurrentModel.getIcon(resource_name);
	}

	public Image getImage(String resource_name) {
		return mfmlCurrentModel.getImage(resource_name);
	}
	
	public DoubleImageIcon createDoubleImageIcon(Icon coMainIcon, Image imgSubImage) {
		return new DoubleImageIcon(coMainIcon, imgSubImage);
	}

}
