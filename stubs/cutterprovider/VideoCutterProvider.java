// Stand-in for outside code that can't be had (the video cutter library's provider): the one
// shared cutter.
package cutterprovider;

import cutter.VideoCutter;
import cutterimpl.VideoCutterImpl;

/**
 * Holds the app-wide {@link VideoCutter}, a {@link VideoCutterImpl}.
 */
public final class VideoCutterProvider {

    public static final VideoCutter instance = new VideoCutterImpl();

    private VideoCutterProvider() {
    }
}
