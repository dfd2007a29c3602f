// Stand-in for compose-foundation's UnityDensity (renamed SizeUnit): a density of its value.
package unnamed

class SizeUnit(@JvmField val density: Int)
