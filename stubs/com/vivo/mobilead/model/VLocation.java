// Stand-in for the vivo ad SDK, which is not available here: only the members this project calls.
package com.vivo.mobilead.model;

public class VLocation {
}
