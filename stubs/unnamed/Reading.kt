// Stand-in for the result type R of Room's useConnection / performSuspending under the renamed
// name Reading: any value the block returns.
package unnamed

typealias Reading = Any
