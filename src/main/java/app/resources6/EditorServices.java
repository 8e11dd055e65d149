/*
 * Keeps one engine callback and one player state provider in static fields, so any code can reach
 * them through the getters once setServices has stored them.
 */
package app.resources6;

import app.player.state.PlayerStateProvider;
import app.videoengine.EngineCallback;

public class EditorServices {
    public static EngineCallback engineFactory;
    public static PlayerStateProvider engineService;

    public static EngineCallback getEngineFactory() {
        return engineFactory;
    }

    public static PlayerStateProvider getEngineService() {
        return engineService;
    }

    /**
     * Both getters return null until this runs.
     */
    public static void setServices(EngineCallback factory, PlayerStateProvider service) {
        engineFactory = factory;
        engineService = service;
    }
}
