/*
 * Lookup table that maps "window/item" keys to guidance text and colours, read through static text
 * and color methods by panels and buttons. The table is static, so each constructor replaces it,
 * and terminate sets it to null, after which every lookup returns null.
 */
package lanvivan.client.hpav.com;

import java.awt.Color;
import java.util.HashMap;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * 概要  :各画面のガイダンスを保持し、提供する。
 *			主に、タブパネルから呼ばれる。
 *			画面毎にインスタンスを新しく生成しない
 */
public class RJPavGuidance implements RJPavConstants{

	private RJPavAbstractDataSupplier supplier;
	private RJDataControl controller;
	/**
	 * Shared by every instance; the latest constructor or terminate call decides what all readers
	 * see.
	 */
	private static HashMap guidance;

	public RJPavGuidance() {
		this(null);
	}

	public RJPavGuidance(RJPavAbstractDataSupplier supp){
		supplier = supp;
		controller = (supplier!=null) ? supplier.getDataControl() : null;
		guidance = new HashMap();
	}

	/**
	 * 各行は {キー(画面名/項目名), ガイダンス文字列, 色} の並び
	 */
	public void addGuidance(Object data[][]){
		// Each row is {key, text, Color}; a duplicate key replaces the earlier entry.
		if(data!=null){
			for(int i=0;i<data.length;i++){
				RJDataWndInf wInf = getWinInf((String)data[i][0],
												(String)data[i][1],
												(Color)data[i][2]);
				guidance.put(data[i][0], wInf);
			}
		}
	}

	private RJDataWndInf getWinInf(String key, String text, Color color){
		// The key must contain '/', because it is split at the first one, e.g. "Main/Ok" gives
		// window "Main" and item "Ok".
		int pos = key.indexOf('/');
		String wndName = key.substring(0, pos);
		String itmName = key.substring(pos+1);

		RJDataWndInf wInf = null;
		// The controller's change table may return its own window info; otherwise a plain entry is
		// built from the given values.
		if(controller!=null){
			wInf = controller.getChangeTbl().getWndInf(wndName, itmName, text, color);
		}
		
		if(wInf==null){
			wInf = new RJDataWndInf(wndName, itmName, text, color);
		}
		return wInf;
	}

	public static String text(String wndName, String itmName){
		return text(item(wndName, itmName));
	}

	/**
	 * Returns null for a missing key or after terminate.
	 */
	public static String text(String key){
		String guide = null;
		if(guidance!=null){
			RJDataWndInf wInf = (RJDataWndInf)guidance.get(key);
			if(wInf!=null){
				guide = wInf.getGuidance();
			}
		}
		return guide;
	}

	public static Color color(String wndName, String itmName){
		return color(item(wndName, itmName));
	}

	public static Color color(String key){
		Color guide = null;
		if(guidance!=null){
			RJDataWndInf wInf = (RJDataWndInf)guidance.get(key);
			if(wInf!=null){
				guide = wInf.getColor();
			}
		}
		return guide;
	}

	public static String item(String window, String id){
		return window + "/" + id;
	}

	public void terminate(){
		guidance = null;
	}
}
