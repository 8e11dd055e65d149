package app.resources7;

/**
 * 实现此接口后，可操作播放和获取播放状态。
 */
public interface MediaController {

    // 开始或继续播放
    void resume();

    // 暂停播放
    void pause();

    // 定位到指定的播放位置
    void seekTo(long position);

    // 是否正在播放
    boolean isPlaying();

}
