// Stand-in for the Bukkit server API.
package org.bukkit;

public class Note {
    // The 12 pitches of an octave, from F sharp up to F: their tone letters, and which are sharped.
    private static final String TONES = "FGGAABCCDDEF";
    private static final String SHARPS = "101010010100";
    private final byte id;

    public Note(int id) {
        if (id < 0 || id > 24) throw new IllegalArgumentException();
        this.id = (byte) id;
    }

    public Note(int octave, Tone tone, boolean sharped) {
        this(octave * 12 + indexInOctave(tone, sharped));
    }

    private static int indexInOctave(Tone tone, boolean sharped) {
        for (int i = 0; i < 12; i++) {
            if (TONES.charAt(i) == tone.name().charAt(0) && (SHARPS.charAt(i) == '1') == sharped) return i;
        }
        throw new IllegalArgumentException();
    }

    public byte getId() {
        return id;
    }

    public int getOctave() {
        return id / 12;
    }

    public Tone getTone() {
        return Tone.valueOf(TONES.substring(id % 12, id % 12 + 1));
    }

    public boolean isSharped() {
        return SHARPS.charAt(id % 12) == '1';
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Note && ((Note) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public enum Tone {
        G, A, B, C, D, E, F
    }
}
