// Stand-in for the callback a press handler reports to (renamed PressCallback), passed along only.
package unnamed

interface PressCallback
