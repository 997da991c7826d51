package us.dalralix.noteblockui;

class NotePitch {
    /**
     * Returns the pitch a note block plays a note at
     * @param id Note id, 0 to 24
     * @return 0.5 for id 0, 1 for id 12 and 2 for id 24, a semitone apart each
     */
    static float getPitch(int id) {
        return (float) Math.pow(2, (id - 12) / 12.0);
    }
}
