package lanvivan.client.syslog;

/**
 * syslog設定タブのガイドリソースを使用するクラスが実装するインターフェイス
 * (ガイドキーは "syslog/..." を各クラスが直接指定する)
 */
public interface RJslGuide {
}
