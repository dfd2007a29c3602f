// Stand-in for kotlinx.coroutines.Job(parent) seen as the renamed JobHandle (CoroutineUtils.createJob):
// the served Job, delegated to.
package unnamed

class JobAdapter(job: kotlinx.coroutines.Job) : JobHandle, kotlinx.coroutines.Job by job
