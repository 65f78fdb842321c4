package lanvivan.client.baseinfo.com;

/**
 * 基本情報のガイダンス定義
 */
public interface RJBaseInfoGuideDef extends RJBaseInfoDef {
}
