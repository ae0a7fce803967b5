// Stand-in for GSYVideoPlayer's PlayerFactory (library not served): which IPlayerManager the next video plays on.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    /**
     * In this stub the default engine is SystemPlayerManager, on the platform MediaPlayer, while
     * the library's PlayerFactory defaults to its ijkplayer engine.
     */
    private static Class<? extends IPlayerManager> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + playManager.getName(), e);
        }
    }
}
