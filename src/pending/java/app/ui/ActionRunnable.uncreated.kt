// Branches of ActionRunnable that no code creates yet; they wait here until their classes exist.
// (Kind 1 and up: its only creator, app.devsettings.ui.ProfilePhotoContent, waits in src/pending and is
// created by no code; TaskScope, StateSyncTask, MotionSource, MotionTarget and shared.launch exist nowhere.)
// Imports of the branch: motion.MotionSource; motion.MotionTarget; runtime.MutableState; scopes.TaskScope;
// shared.launch; tasks.StateSyncTask.

// runAction kind 1 and up (the else branch):
            else -> {
                // Other kinds reuse the fields by position: action, user, session, userId and
                // mapping become the task's block, source, target and two states.
                launch(
                    target as TaskScope,
                    block = StateSyncTask(
                        action as Function2<*, *, *>,
                        user as MotionSource,
                        session as MotionTarget,
                        userId as MutableState,
                        mapping as MutableState,
                        null
                    )
                )
            }
