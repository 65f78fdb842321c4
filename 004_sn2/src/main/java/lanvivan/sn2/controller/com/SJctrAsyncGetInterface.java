package lanvivan.sn2.controller.com;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;

/**
 * モデルデータを非同期に取得するコントローラです。
 * {@link SJctrAsyncGetDataController} が取得を行い、結果を setModelData で渡します。
 */
public interface SJctrAsyncGetInterface {

	/** 取得するモデルデータのリクエスト */
	public Set<SJctrGetDirectWrapper> getModelRequest();

	/** 取得したモデルデータを設定します。 */
	public void setModelData(Map<SJctrGetDirectWrapper, List<?>> map);

	/** 取得に失敗した時の例外を設定します。 */
	public void setAsyncException(SJcException e);

	/** クライアントが結果を問い合わせる間隔(ミリ秒) */
	public int getTurnAroundTime();

	/** ダイアログのための非同期取得か */
	public boolean isDialogAsyncGet();
}
