<html><head><title>Registration failed</title></head><body>
<%@ include file="header.jspf" %>
<h2>Your registration could not be completed.</h2>
<p><a href="signup.html">Try again</a></p>
</body></html>
