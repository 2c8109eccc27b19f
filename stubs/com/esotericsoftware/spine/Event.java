// Stand-in for the Spine runtime: a keyed animation event (the stand-in fires none).
package com.esotericsoftware.spine;

public class Event {
}
