// Stand-in for compose-foundation's DefaultScrollMotionDurationScale (renamed SessionConfig).
package unnamed

class SessionConfig
