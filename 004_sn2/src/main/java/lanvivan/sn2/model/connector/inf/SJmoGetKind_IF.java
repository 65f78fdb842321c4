package lanvivan.sn2.model.connector.inf;

import java.util.ArrayList;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * データ取得の種別<BR>
 * SJmoGetAgent.getDataInfは要求(SJmoGetDirect)ごとに種別のgetDataInfを呼び、その戻り値を要求の順に返す。<BR>
 * SVPから読む種別は、SJmoGetThroughRmiDataを継承して読むもの(メソッド名、_IN、キーバリュー要求)を指定し、
 * 必要ならmakeModelDataでモデルデータに変換する。<BR>
 * 同じデータを表す種別は等しい(equals)こと。<BR>
 */
public interface SJmoGetKind_IF {

	/**
	 * 本種別のデータを取得する<BR>
	 *
	 * @param direct 要求(範囲、検索条件)
	 * @param dataMgr モデルデータマネージャ(SVPへのエージェント、保持データ)
	 * @return 取得したデータのリスト
	 * @throws SJmoException 取得に失敗した場合
	 */
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException;
}
