package unnamed;

/**
 * The app's lambdas and view model that DispatchLambda's kinds 7, 9 and 12 make. Kinds 9 and 12 are
 * lifecycle resume effects (sign-in polling, the sources' reload); what each leaves for the pause is
 * one of these.
 */
final class DispatchLambdaParts {
    private DispatchLambdaParts() {
    }
}

/** Kind 1: on pause the sign-in screen stops polling; the next resume restarts it (DispatchLambda kind 9). */
final class PhoneAuthLambda implements Disposable, ResumeHandle {
    public final PhoneAuthViewModel viewModel;

    PhoneAuthLambda(ResumeOwner scope, PhoneAuthViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void dispose() {
        kotlinx.coroutines.Job job = viewModel.requestJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}

/**
 * The sources screen's pause after a resume (DispatchLambda kind 12): a screen that handed a source
 * to the player loads again on the next resume, with its rows taking clicks.
 */
final class SourcesLambda implements Disposable, ResumeHandle {
    public final SourcesViewModel viewModel;

    SourcesLambda(SourcesViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void dispose() {
        if (viewModel.handedOff) {
            viewModel.dirty = true;
        }
    }
}

/**
 * A person's titles view model (DispatchLambda kind 7): the tree does not hold it, and nothing makes
 * that kind; CatalogScreens.person loads the titles itself.
 */
final class DelayedResult {
    DelayedResult(long personId, boolean asDirector, DelayProvider repository) {
        throw new UnsupportedOperationException("DelayedResult: the tree does not hold its body");
    }
}
