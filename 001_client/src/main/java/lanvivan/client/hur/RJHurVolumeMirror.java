/*
 * Wraps one pair's info record, fixed at construction, with an optional pair detail and optional
 * preset data that are attached later through setters.
 */
package lanvivan.client.hur;

import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;

public class RJHurVolumeMirror implements RJHurMacro {

	private RJiHURget1PairInfo			pair = null;

	/**
	 * Null until setPairDetail is called, so getPairDetail can return null.
	 */
	private HURget1PairDetail			detail = null;

	private RJHurAbsPresetData			preset = null;

	public RJHurVolumeMirror(RJiHURget1PairInfo pair) {
		super();
		this.pair = pair;
	}
	
	public void setPairDetail(HURget1PairDetail detail){
		this.detail = detail;
	}
	
	public HURget1PairDetail getPairDetail(){
		return detail;
	}

	public void setPresetData(RJHurAbsPresetData preset){
		this.preset = preset;
	}
	
	public RJHurAbsPresetData getPresetData(){
		return preset;
	}
	
	/**
	 * True only after setPresetData has been given a non-null preset.
	 */
	public boolean hasPresetData(){
		boolean result = false;
		if(preset != null){
			result = true;
		}
		return result;
	}

	public RJiHURget1PairInfo getPairInf(){
		return pair;
	}
	
}
