// Stand-in for the Growth Push SDK's environment (not the real SDK).
package com.growthpush.model;

public enum Environment {
	production
}
