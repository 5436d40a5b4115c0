<html><head><title>Registered</title></head><body>
<%@ include file="header.jspf" %>
<h2>Your registration is complete.</h2>
<p><a href="login.html">Sign in</a></p>
</body></html>
