package unnamed

import kotlinx.coroutines.flow.Flow

// The device sign-in screen, MainActivity's first (PhoneAuthViewModel): the code that the account
// approves, «Обновить код», the access-code field with «Войти по коду доступа», and the failure or
// the code check's answer. A signed-in device passes straight on to the main screen.

private fun label(value: String, composer: Composer) =
    TextKit.text(value, ModifierCompanion.INSTANCE, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)

object SignInScreen {
    /** MainActivity's content: the sign-in screen until the view model reaches AuthCompleted, then main. */
    @JvmStatic
    fun gate(activity: ComposeActivity, composer: Composer, main: () -> Unit) {
        val model = ScreenModels.of(PhoneAuthViewModel::class.java, composer) as PhoneAuthViewModel
        val state = StateKit.collectAsState(model.state, composer, 0).value as AuthUiState
        if (state is AuthCompleted) {
            composer.startReplaceGroup(1)
            main()
        } else {
            composer.startReplaceGroup(2)
            screen(activity, model, state, composer)
        }
        composer.endGroup(false)
    }

    private fun screen(activity: ComposeActivity, model: PhoneAuthViewModel, state: AuthUiState, composer: Composer) {
        // Each resume polls the shown code again, or asks for one (DispatchLambda kind 9); a pause stops it.
        LifecycleEffects.resumeEffect(model, activity, DispatchLambda(model, 9), composer)
        @Suppress("UNCHECKED_CAST")
        val status = StateKit.collectAsState(model.statusText as Flow<Any?>, composer, 0).value as String?
        var held = composer.rememberedValue()
        if (held === SentinelValue.INSTANCE) {
            held = AndroidUtils.stateOf("")
            composer.updateRememberedValue(held)
        }
        @Suppress("UNCHECKED_CAST")
        val typed = held as MutableState<Any?>
        NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
            // a release the app must install: its update part, «Обновить»
            val required = UpdatePanel.required(composer)
            composer.startReplaceGroup(if (required == null) 6 else 7)
            if (required != null) UpdatePanel.show(required, composer)
            composer.endGroup(false)
            // each state's part in its own group, so that no node of one is reused for another's
            composer.startReplaceGroup(if (state is AuthCodeShown) 1 else if (state is AuthFailed) 2 else 3)
            when (state) {
                is AuthCodeShown -> {
                    state.appName?.let { label(it, composer) }
                    label(state.code, composer)
                    state.notice?.takeIf { it.isNotBlank() }?.let { label(it, composer) }
                }
                is AuthFailed -> label(state.message, composer)
                else -> label("Загрузка…", composer)
            }
            if (state !is AuthLoading) labelButton(composer, ComposableBlockLambda(21)) { model.restartPolling(requestNew = true) }
            composer.endGroup(false)
            TextFields.outlinedTextField(typed.value as String, ActionHandler { typed.value = it; kotlin.Unit }, "Код доступа", composer)
            labelButton(composer, ComposableBlockLambda(22)) {
                TorrentSessionTask(1, model, PhoneAuthViewModel::class.java, "submitAccessCode", "submitAccessCode(Ljava/lang/String;)V", 0, 9)
                    .invoke(typed.value)
            }
            composer.startReplaceGroup(if (status == null) 4 else 5)
            status?.let { label(it, composer) }
            composer.endGroup(false)
        }
    }
}
