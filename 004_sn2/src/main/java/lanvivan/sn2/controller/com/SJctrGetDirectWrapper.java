package lanvivan.sn2.controller.com;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * モデル取得条件({@link SJmoGetDirect})をキャッシュのキーと共に保持します。<br>
 * キャッシュのキーは取得種別(Kind)のクラス名です。等しさは取得条件の等しさです。
 */
public class SJctrGetDirectWrapper {

	/** 取得条件 */
	private final SJmoGetDirect direct;
	/** 取得種別のクラス */
	private final Class<?> kindClass;
	/** キャッシュを使うか */
	private boolean cacheMode = true;

	public SJctrGetDirectWrapper(SJmoGetDirect direct) {
		this(direct, true);
	}

	public SJctrGetDirectWrapper(SJmoGetDirect direct, boolean cache) {
		this.direct = direct;
		SJmoGetKind_IF kind = direct.getGetKind();
		this.kindClass = (kind == null) ? null : kind.getClass();
		this.cacheMode = cache;
	}

	public SJmoGetDirect getDirect() {
		return direct;
	}

	@SuppressWarnings("rawtypes")
	public Class getKindClass() {
		return kindClass;
	}

	/**
	 * キャッシュのキー(取得種別のクラス名)を返します。
	 * @return キー
	 */
	public String getCacheKey() {
		return (kindClass == null) ? "" : kindClass.getName();
	}

	public boolean isCacheMode() {
		return cacheMode;
	}

	/**
	 * @param cacheMode false: キャッシュを使わずに取得する
	 */
	public void setCacheMode(boolean cacheMode) {
		this.cacheMode = cacheMode;
	}

	@Override
	public int hashCode() {
		return direct.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SJctrGetDirectWrapper)) {
			return false;
		}
		return direct.equals(((SJctrGetDirectWrapper) obj).direct);
	}

	@Override
	public String toString() {
		return getCacheKey();
	}
}
